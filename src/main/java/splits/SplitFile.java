/*
 * Immutable reference to the file that SplitExtractor opens as a zip.
 */
package splits;

import java.io.File;

/**
 * One split's zip file.
 */
public final class SplitFile {

    public final File file;

    public SplitFile(final File file) {
        this.file = file;
    }

}
