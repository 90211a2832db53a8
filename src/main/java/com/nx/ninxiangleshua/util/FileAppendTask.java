/*
 * Appends a string to the end of a file when run, and FileWriter creates the file if it does not
 * exist. As a Runnable, the write can be handed to a thread or executor.
 */
package com.nx.ninxiangleshua.util;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class FileAppendTask implements Runnable {
    public final String filePath;
    public final String content;

    public FileAppendTask(String filePath, String content) {
        this.filePath = filePath;
        this.content = content;
    }

    @Override
    public void run() {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(filePath, true)); // true为追加模式
            writer.write(content);
        } catch (IOException e) {
            // Failures are only printed, so run never throws an IOException. The close in finally
            // still runs after a failed write, and closing flushes whatever the buffer holds.
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
