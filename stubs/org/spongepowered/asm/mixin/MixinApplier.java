// Stand-in for Mixin itself: at build time, applies the mixins that fabric.mod.json names to the compiled classes.
package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.*;

public class MixinApplier implements Opcodes {
	private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

	public static void main(String[] args) throws IOException {
		Path classes = Path.of(args[0]);
		for (JsonElement config : read(classes.resolve("fabric.mod.json")).getAsJsonArray("mixins")) {
			JsonObject mixins = read(classes.resolve(config.getAsString()));
			for (JsonElement mixin : mixins.getAsJsonArray("mixins")) {
				apply(classes, mixins.get("package").getAsString().replace('.', '/') + "/" + mixin.getAsString());
			}
		}
	}

	private static JsonObject read(Path file) throws IOException {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	private static ClassNode node(Path file) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(Files.readAllBytes(file)).accept(node, 0);
		return node;
	}

	private static AnnotationNode annotation(List<AnnotationNode> annotations, String desc) {
		return annotations == null ? null : annotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
	}

	private static Object value(AnnotationNode annotation, String name) {
		return ((List<?>) annotation.values.get(annotation.values.indexOf(name) + 1)).get(0);
	}

	private static void apply(Path classes, String mixinName) throws IOException {
		ClassNode mixin = node(classes.resolve(mixinName + ".class"));
		// Takes only the first class in @Mixin's value; Mixin applies a mixin to every listed
		// target.
		String name = ((Type) value(annotation(mixin.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;"), "value")).getInternalName();
		Path file = classes.resolve(name + ".class");
		ClassNode target = node(file);
		// The mixin's name marks a class it was applied to, which a second build leaves as it is.
		String applied = "L" + mixinName + ";";
		if (annotation(target.invisibleAnnotations, applied) != null) {
			return;
		}
		ClassNode copy = new ClassNode();
		mixin.accept(new ClassRemapper(copy, new SimpleRemapper(mixinName, name)));
		// Copies every field and method in and throws on any name already present; Mixin links
		// @Shadow members to the target's own and renames handlers.
		for (FieldNode field : copy.fields) {
			checkFree(target, field.name);
			target.fields.add(field);
		}
		for (MethodNode method : copy.methods) {
			if (!method.name.equals("<init>")) {
				checkFree(target, method.name);
				target.methods.add(method);
				AnnotationNode inject = annotation(method.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Inject;");
				if (inject != null) {
					callAtEachReturn(target, (String) value(inject, "method"), method);
				}
			}
		}
		target.visitAnnotation(applied, false);
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		target.accept(writer);
		Files.write(file, writer.toByteArray());
	}

	private static void checkFree(ClassNode target, String name) {
		if (target.fields.stream().anyMatch(f -> f.name.equals(name)) || target.methods.stream().anyMatch(m -> m.name.equals(name))) {
			throw new IllegalStateException(target.name + " already has a member named " + name);
		}
	}

	private static void callAtEachReturn(ClassNode target, String methodName, MethodNode handler) {
		MethodNode method = target.methods.stream().filter(m -> m.name.equals(methodName)).findFirst()
				.orElseThrow(() -> new IllegalStateException(target.name + " has no method " + methodName));
		// The handler goes before every return of the first method with that name, whatever its
		// @At says; Mixin injects where @At points and can match the descriptor.
		for (AbstractInsnNode insn : method.instructions.toArray()) {
			if (insn.getOpcode() >= IRETURN && insn.getOpcode() <= RETURN) {
				InsnList call = new InsnList();
				call.add(new VarInsnNode(ALOAD, 0));
				int slot = 1;
				for (Type arg : Type.getArgumentTypes(method.desc)) {
					call.add(new VarInsnNode(arg.getOpcode(ILOAD), slot));
					slot += arg.getSize();
				}
				call.add(new TypeInsnNode(NEW, CALLBACK_INFO));
				call.add(new InsnNode(DUP));
				call.add(new MethodInsnNode(INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V"));
				call.add(new MethodInsnNode(INVOKESPECIAL, target.name, handler.name, handler.desc));
				method.instructions.insertBefore(insn, call);
			}
		}
	}
}
