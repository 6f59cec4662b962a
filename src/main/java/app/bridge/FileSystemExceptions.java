/*
 * Builds a java.nio.file.FileSystemException naming the given file, without throwing it.
 */
package app.bridge;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptions {
   public static FileSystemException createFileSystemException(String file) {
      return new FileSystemException(file);
   }
}
