// ARouter 1.5.2 is built against the support library: it gives a routed fragment its arguments only when the fragment
// is an android.support.v4.app.Fragment (or a framework one). The app's fragments are AndroidX ones, as on a device
// where the build's jetifier rewrites ARouter; this does the same rewrite for _ARouter.class.
// java -cp asm.jar:. ARouterJetify in.class out.class
import org.objectweb.asm.*;
import java.nio.file.*;
public class ARouterJetify {
  static String map(String s) {
    return s == null ? null : s.replace("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
  }
  public static void main(String[] a) throws Exception {
    ClassReader cr = new ClassReader(Files.readAllBytes(Paths.get(a[0])));
    ClassWriter cw = new ClassWriter(cr, 0);
    cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
      public MethodVisitor visitMethod(int acc, String name, String desc, String sig, String[] ex) {
        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(acc, name, desc, sig, ex)) {
          public void visitTypeInsn(int op, String type) { super.visitTypeInsn(op, map(type)); }
          public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) { super.visitMethodInsn(op, map(owner), n, map(d), itf); }
        };
      }
    }, 0);
    Files.write(Paths.get(a[1]), cw.toByteArray());
  }
}
