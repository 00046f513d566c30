// Stand-in for the GPU under Robolectric: it hands out names, compiles and links all, draws nothing.
package com.brivarix.santa.android;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGLES20 {
    /**
     * One counter hands out shader, program, texture and buffer names alike, so names never repeat
     * across kinds, whereas GL keeps separate name spaces for these.
     */
    private static int names;

    @Implementation
    protected static int glCreateShader(int type) {
        return ++names;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++names;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) textures[offset + i] = ++names;
    }

    @Implementation
    protected static void glGenTextures(int n, IntBuffer textures) {
        for (int i = 0; i < n; i++) textures.put(textures.position() + i, ++names);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        glGenTextures(n, buffers, offset);
    }

    @Implementation
    protected static void glGenBuffers(int n, IntBuffer buffers) {
        glGenTextures(n, buffers);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
        params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, IntBuffer params) {
        params.put(params.position(), name == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }

    @Implementation
    protected static String glGetShaderInfoLog(int shader) {
        return "";
    }

    @Implementation
    protected static String glGetProgramInfoLog(int program) {
        return "";
    }
}
