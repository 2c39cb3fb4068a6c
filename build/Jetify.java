/*
 * Rewrites compiled class files in place so that type references under old package prefixes point
 * at new ones. main treats args[0] as a root folder and walks each folder named by args[1] onward
 * beneath it. Each .class file found is read with ASM and passed through a ClassRemapper, whose
 * map method looks names up in MAP. The result is then written back over the same file.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: SmartRefreshLayout's AARs on Maven Central are compiled against the old support
 * library; this rewrites their references to the AndroidX classes the app ships.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java <classes folder> <package folder>...
 */
public class Jetify {
    /**
     * Entries are checked in insertion order and the first matching prefix wins. A full class name
     * such as ViewPager must therefore come before its package prefix android/support/v4/view/.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    // Example: android/support/v4/view/ViewCompat does not match the ViewPager
                    // entry, matches android/support/v4/view/ and becomes
                    // androidx/core/view/ViewCompat. A name that matches no key is returned
                    // unchanged.
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        // i starts at 1 so the root in args[0] is never processed as a package folder. A path that
        // is not a directory is skipped silently.
        for (int i = 1; i < args.length; i++) {
            Path dir = Paths.get(args[0], args[i]);
            if (!Files.isDirectory(dir)) continue;
            // try-with-resources closes the walk stream and its open directory handles.
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(p));
                    // With flags 0 the writer recomputes neither max stack nor frames and keeps
                    // what the reader passes on; renaming types does not change stack sizes.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    // The input file is overwritten. A second run changes nothing, because no
                    // mapped target starts with any key.
                    Files.write(p, writer.toByteArray());
                }
            }
        }
    }
}
