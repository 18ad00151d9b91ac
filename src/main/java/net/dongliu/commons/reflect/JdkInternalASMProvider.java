/*
 * Recovers a constructor's or method's source parameter names by reading the declaring class's
 * class file with the JDK's bundled ASM and looking in its local variable table. The public method
 * turns the executable into a member name, a type descriptor and a static flag. The private
 * overload parses the class, finds the method with that exact name and descriptor, and maps each
 * parameter to its local slot. It returns null when the names cannot be recovered. It throws for
 * an unsupported executable type or a class resource that cannot be found.
 */
package net.dongliu.commons.reflect;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import javax.annotation.Nullable;

import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.Type;
import jdk.internal.org.objectweb.asm.tree.ClassNode;
import jdk.internal.org.objectweb.asm.tree.LocalVariableNode;
import jdk.internal.org.objectweb.asm.tree.MethodNode;

import static jdk.internal.org.objectweb.asm.Type.getConstructorDescriptor;
import static jdk.internal.org.objectweb.asm.Type.getMethodDescriptor;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * extract parameter names, by read asm from java.reflect.Executable
 */
class JdkInternalASMProvider implements ASMProviders.Provider {

    @Override
    @Nullable
    public String[] getParameterNames(Executable executable) {
        final Class<?> cls = executable.getDeclaringClass();
        final String desc;
        final String methodName;
        final boolean isStatic;
        if (executable instanceof Constructor) {
            desc = getConstructorDescriptor((Constructor<?>) executable);
            // Constructors are named <init> in the class file and are never static, so slot 0
            // holds this.
            methodName = "<init>";
            isStatic = false;
        } else if (executable instanceof Method) {
            // A method taking (long, String) and returning void has the descriptor
            // (JLjava/lang/String;)V, which is later compared with each parsed method's
            // descriptor.
            desc = getMethodDescriptor((Method) executable);
            methodName = executable.getName();
            isStatic = Modifier.isStatic(executable.getModifiers());
        } else {
            throw new IllegalArgumentException("Unsupported type:" + executable.getClass().getName());
        }

        return getParameterNames(cls, methodName, isStatic, desc);
    }

    private String[] getParameterNames(final Class<?> cls, final String methodName,
                                       final boolean isStatic,
                                       final String methodDescriptor) {
        ClassNode classNode = new ClassNode();
        final Type type = Type.getType(cls);
        // The internal name uses slashes, so java.util.Map$Entry is read from the resource
        // java/util/Map$Entry.class.
        final String url = type.getInternalName() + ".class";
        final ClassLoader classLoader = cls.getClassLoader() != null ? cls.getClassLoader()
                : ClassLoader.getSystemClassLoader();
        // The declaring class's loader is used to read the raw class file of the executable; a
        // core class has no loader of its own, so the system loader reads it.
        try (final InputStream classFileInputStream = classLoader.getResourceAsStream(url)) {
            if (classFileInputStream == null) {
                throw sneakyThrow(new ClassNotFoundException("The constructor's class loader cannot find the bytecode that defined "
                        + "the constructor's class (URL: " + url + ")"));
            }
            ClassReader classReader = new ClassReader(classFileInputStream);
            // Flags of 0 keep the debug attributes; parsing with SKIP_DEBUG would leave no local
            // variable data to read.
            classReader.accept(classNode, 0);
        } catch (IOException ignore) {
            // A read failure means the names are unknown, so null is returned instead of an
            // exception.
            return null;
        }

        for (final MethodNode method : classNode.methods) {
            // Name and descriptor together pick out a single overload.
            if (method.name.equals(methodName) && method.desc.equals(methodDescriptor)) {
                final Type[] argumentTypes = Type.getArgumentTypes(method.desc);
                final List<LocalVariableNode> localVariables = method.localVariables;
                //noinspection ConstantConditions
                if (localVariables != null) {
                    final String[] parameterNames = new String[argumentTypes.length];
                    // Instance methods keep this in slot 0. For an instance method
                    // (long a, String b), parameter 0 is read from slot 1 and parameter 1 from
                    // slot 3, because a long or double takes two slots.
                    int localIndex = isStatic ? 0 : 1;
                    for (int i = 0, size = argumentTypes.length; i < size; i++) {
                        // The first table entry with the current slot index supplies the name.
                        for (final LocalVariableNode variable : localVariables) {
                            if (variable.index == localIndex) {
                                parameterNames[i] = variable.name;
                                break;
                            }
                        }
                        // A class compiled without debug info has no entry for the slot.
                        if (parameterNames[i] == null) {
                            return null;
                        }
                        // Moves to the next parameter's slot: 2 slots for long and double, 1 for
                        // other types.
                        localIndex += argumentTypes[i].getSize();
                    }
                    return parameterNames;
                } else {
                    // No local variable table was kept for this method, so its names cannot be
                    // recovered.
                    return null;
                }
            }
        }

        // Reached when no parsed method has this name and descriptor.
        return null;
    }
}
