/*
 * Holds an error's template, arguments and optional cause, and formats the text once, on demand. A
 * message built with a cause is never fatal, and its fatal flag cannot be chosen.
 */
package unnamed;

/**
 * A class for storing error messages, with optional message formatting.
 */
public final class ErrorMessage {
    public final boolean fatal;
    public final String template;
    public final Object[] args;
    public final ErrorMessage cause;
    
    public String formatted;
    
    public ErrorMessage(boolean fatal, String template, Object... args) {
        this.fatal = fatal;
        this.template = template;
        this.args = args;
        this.cause = null;
        
        if (args.length == 0) {
            formatted = template;
        }
    }
    
    public ErrorMessage(ErrorMessage cause, String template, Object... args) {
        // A message with a cause is never fatal.
        this.fatal = false;
        this.template = template;
        this.args = args;
        this.cause = cause;
        
        if (args.length == 0) {
            formatted = template;
        }
    }
    
    /**
     * The text is built on the first call and cached in formatted. With no args the raw template
     * is returned and the cause is not appended. For example, template "bad %s", args {"x"} and a
     * cause reading "root" give "bad x; root".
     */
    public String getMessage() {
        if (formatted == null && template != null && args.length > 0) {
            String message = String.format(template, args);
            if (cause != null) {
                message += "; " + cause.getMessage();
            }
            formatted = message;
        }
        return formatted;
    }
    
    public boolean isFatal() {
        return fatal;
    }
}
