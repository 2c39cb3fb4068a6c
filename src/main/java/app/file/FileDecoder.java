/*
 * Glide decoder that accepts every File source and hands it back unchanged, wrapped in a
 * FileResource, without reading it; width, height and options are ignored.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {
   @Override
   public boolean handles(@NonNull File source, @NonNull Options options) {
      return true;
   }

   @Override
   public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
      return new FileResource(source);
   }
}
