package com.gardefen.smile.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * File utils helper
 */
public class FileUtils {
    /**
     * Reading all bytes array from file path
     * @param name  file path
     * @return all bytes array
     */
    public static byte[] readAllBytes(String name) {
        // The array is sized once from File.length(). Returns null when opening or reading fails.
        // If the stream ends early, the unfilled tail stays zero.
        File file = new File(name);
        byte[] buffer = new byte[(int) file.length()];
        InputStream ios = null;

        try {
            ios = new FileInputStream(file);
            // read until the buffer is full or the end of the stream is reached
            int offset = 0;
            int read;
            while (offset < buffer.length) {
                read = ios.read(buffer, offset, buffer.length - offset);
                if (read < 0)
                    break;
                offset += read;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (ios != null)
                    ios.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }
}
