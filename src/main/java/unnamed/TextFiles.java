package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class TextFiles
{
	/**
	 * 读文件
	 *
	 * @return null if the file does not exist or cannot be read
	 */
	public static String readTextFile( String dir, String fileName )
	{
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try {
			File file = new File( dir, fileName );
			if( !file.exists() ) {
				return null;
			}
			// The file is always decoded as UTF-8, whatever the platform default is.
			br = new BufferedReader( new InputStreamReader( new FileInputStream( file ), "UTF-8" ) );
			String line;
			while( (line = br.readLine()) != null ) {
				// readLine strips line terminators and none are added back, so all lines are
				// joined together.
				sb.append( line );
			}
		} catch( IOException e ) {
			// a read error returns null instead of partial text
			return null;
		} finally {
			// Close failures are ignored so that the text read is still returned.
			try {
				if( br != null )
					br.close();
			} catch( Throwable e1 ) {
			}
		}
		return sb.toString();
	}
}
