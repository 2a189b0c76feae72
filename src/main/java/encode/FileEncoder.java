/*
 * Contract that writes an object into a file under the given options and reports the outcome as a
 * boolean.
 */
package encode;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object obj, File file, EncodeOptions options);
}
