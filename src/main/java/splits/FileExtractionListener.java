/*
 * Told, for each entry, the file it targets and whether that file was written.
 */
package splits;

import java.io.File;

public interface FileExtractionListener {

    void onFileExtracted(ExtractedEntry entry, File file, boolean written);

}
