package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

final class ObjectFileReader {

    // Reads the int stored in the file; returns 0 on any failure
    static int readCount(File file) {
        int count = 0;
        FileInputStream fis = null;
        try {
            // On an exception the file stream is closed in the finally block.
            fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            count = ois.readInt();
            ois.close();
            fis.close();
        } catch (Exception e) {
            String message = e.getMessage();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return count;
    }
}
