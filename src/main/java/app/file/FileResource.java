/*
 * Glide resource that only holds a File. Its size is counted as 1, and recycling releases nothing.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource<File> {
   public final File file;

   public FileResource(File file) {
      // A null file throws NullPointerException with this message at construction.
      this.file = Objects.requireNonNull(file, "Argument must not be null");
   }

   @NonNull
   @Override
   public Class<File> getResourceClass() {
      return (Class<File>) file.getClass();
   }

   @NonNull
   @Override
   public final File get() {
      return file;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public void recycle() {

   }
}
