package unnamed;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.github.classgraph.ClassGraph;
import nonapi.io.github.classgraph.ScanSpec;
import nonapi.io.github.classgraph.utils.a_2;

/**
 * Collects classpath entries with their loaders in first-added order. Duplicates are dropped by
 * exact path string.
 */
public class PathSpecCollector {

    public final ScanSpec scanSpec;
    /**
     * seen and entries are kept in step by addIfAbsent and addEntry. Changing either through its
     * getter breaks that pairing.
     */
    public final Set<String> seen = new HashSet<String>();
    public final List<Map.Entry<String, ClassLoader>> entries = new ArrayList<Map.Entry<String, ClassLoader>>();

    public PathSpecCollector(ScanSpec scanSpec) {
        this.scanSpec = scanSpec;
    }

    /**
     * Returns false for a null or empty spec. Returns true once splitting yields elements, even if
     * none of them were added.
     */
    public boolean addPathSpec(String pathSpec, ClassLoader loader, ScanSpec innerS,
                               ScanLog lineNumberReader) {
        if (pathSpec != null && !pathSpec.isEmpty()) {
            String[] pathElements = PathSplitter.split(pathSpec);
            if (pathElements.length == 0) {
                return false;
            }
            for (String pathElement : pathElements) {
                addPathElement(pathElement, loader, innerS, lineNumberReader);
            }
            return true;
        }
        return false;
    }

    public final boolean addIfAbsent(String absolutePath, ClassLoader loader, ScanSpec innerS) {
        // When innerS.J is null, paths in SystemPaths.paths() or equal to SystemPaths.mainPath()
        // are skipped.
        if (innerS.J == null && (SystemPaths.paths().contains(absolutePath)
                || absolutePath.equals(SystemPaths.mainPath()))) {
            return false;
        }
        // Paths are compared as exact strings, so one file spelled two ways is kept twice unless
        // resolved first.
        if (seen.add(absolutePath)) {
            entries.add(new AbstractMap.SimpleEntry<String, ClassLoader>(absolutePath, loader));
            return true;
        }
        return false;
    }

    public boolean addPathElement(String pathElement, ClassLoader loader, ScanSpec innerS,
                                  ScanLog lineNumberReader) {
        if (pathElement == null || pathElement.isEmpty()) {
            return false;
        }
        if (pathElement.endsWith("*")) {
            // Resolve a trailing path wildcard
            if (pathElement.length() == 1) {
                // A lone "*" is resolved against the base path
            } else if (pathElement.length() > 2
                    && pathElement.charAt(pathElement.length() - 1) == '*'
                    && (pathElement.charAt(pathElement.length() - 2) == File.separatorChar
                    || (File.separatorChar != '/'
                    && pathElement.charAt(pathElement.length() - 2) == '/'))) {
                // Path ends with a separator followed by "*"
            } else {
                // Path ends with "*" but not with a separator followed by "*"
                return false;
            }

            // Extract the path up to before the wildcard
            final String pathElementResolved = pathElement.length() == 1 ? ""
                    : pathElement.substring(0, pathElement.length() - 2);

            // Resolve the path element against the base path
            final String canonicalPathElement = PathResolver
                    .resolve(a_2.e, pathElementResolved);

            // Both the raw path and, when it differs, the resolved path must pass isAllowed.
            if (!isAllowed(pathElementResolved) || !(canonicalPathElement.equals(pathElementResolved)
                    || isAllowed(canonicalPathElement))) {
                return false;

            } else {
                // Resolve the path wildcard to the entries contained inside the resolved directory
                File parent = new File(canonicalPathElement);
                if (!parent.exists()) {
                    return false;
                }
                if (!a_2.d(parent)) {
                    return false;
                }
                if (!parent.isDirectory()) {
                    return false;
                }

                // listFiles returns null when the directory cannot be read.
                final File[] files = parent.listFiles();
                if (files == null) {
                    return false;
                } else {
                    for (File subDirFile : files) {
                        final String subDirFileName = subDirFile.getName();
                        if (subDirFileName.equals(".") || subDirFileName.equals("..")) {
                            continue;
                        }
                        final String subDirPath = subDirFile.getPath();
                        // Resolve the path, and add it to the entries list if not excluded
                        final String canonicalSubDirPath = PathResolver
                                .resolve(a_2.e, subDirPath);
                        // The result is ignored, so duplicate or system paths are skipped without
                        // failing the wildcard.
                        addIfAbsent(canonicalSubDirPath, loader, innerS);
                    }
                    // True even when the directory is empty or every child was skipped.
                    return true;
                }
            }

        } else {
            // Resolve the path element against the base path
            final String pathCanonical = PathResolver
                    .resolve(a_2.e, pathElement);
            if (isAllowed(pathElement) && (pathCanonical.equals(pathElement)
                    || isAllowed(pathCanonical))) {
                // False covers both duplicates and system-path exclusions.
                if (!addIfAbsent(pathCanonical, loader, innerS)) {
                    // Already added or excluded
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Bypasses isAllowed, path resolution and the system-path exclusion.
     */
    public boolean addEntry(String entry, ClassLoader loader) {
        // Leave path unresolved
        if (!seen.add(entry)) {
            // Already added
            return false;
        }
        entries.add(new AbstractMap.SimpleEntry<String, ClassLoader>(entry, loader));
        return true;
    }

    public final boolean isAllowed(String classpathElementPathStr) {
        // A null or empty list allows every path; otherwise every filter must accept it.
        List list = scanSpec.K;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!((ClassGraph.ClasspathElementFilter) iterator.next())
                        .includeClasspathElement(classpathElementPathStr)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Get the set of paths that have been seen.
     *
     * @return the seen
     */
    public Set<String> getSeen() {
        return seen;
    }

    /**
     * Get the list of classpath entries.
     *
     * @return the entries
     */
    public List<Map.Entry<String, ClassLoader>> getEntries() {
        return entries;
    }

}
