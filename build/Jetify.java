// Rewrites com/alibaba/android/arouter/launcher/_ARouter.class in the given classes dir as Jetifier would (see prepare.sh).
// Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java <classes dir>
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Path file = Paths.get(args[0], "com/alibaba/android/arouter/launcher/_ARouter.class");
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new SimpleRemapper(Map.of("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"))), 0);
        Files.write(file, writer.toByteArray());
    }
}
