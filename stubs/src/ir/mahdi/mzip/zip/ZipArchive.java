// Replacement for the mzip zip library (not served): unzip hands on to zip4j.
package ir.mahdi.mzip.zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipArchive {
    /** Extracts every entry of the archive at src into dst; an empty password means none. */
    public static void unzip(String src, String dst, String password) {
        try (ZipFile zip = new ZipFile(src)) {
            if (password != null && !password.isEmpty()) zip.setPassword(password.toCharArray());
            zip.extractAll(dst);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot unzip " + src, e);
        }
    }
}
