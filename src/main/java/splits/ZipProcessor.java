/*
 * One-method contract that processes an open ZipFile together with a raw HashSet of entries.
 */
package splits;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipProcessor {

    void process(ZipFile zipFile, HashSet entries) throws IOException;

}
