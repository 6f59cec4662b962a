/*
 * Builds a FileSystemLoopException naming the given file and returns it to the caller to throw.
 */
package app.bridge;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopExceptions {
   public static FileSystemLoopException createFileSystemLoopException(String file) {
      return new FileSystemLoopException(file);
   }
}
