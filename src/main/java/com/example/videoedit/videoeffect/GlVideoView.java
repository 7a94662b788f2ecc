/*
 * Renders a video preview on the GL thread. onSurfaceCreated makes an external texture with a
 * SurfaceTexture over it and posts that SurfaceTexture to the main thread for a player. Each frame
 * the player produces triggers requestRender, and onDrawFrame latches the frame and draws a
 * full-view quad through the current GlFilter's shader. setFilter may be called from any thread,
 * because it only swaps a volatile reference; the program for a new filter is compiled on the GL
 * thread before the next draw.
 */
package com.example.videoedit.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.example.videoedit.videoeffect.filter.GlFilter;
import com.example.videoedit.videoeffect.filter.MagicFilterType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The preview surface: it hands a SurfaceTexture to the listener (on the main thread) for a
 * player to draw into, and shows each new frame through the current filter's shader.
 */
public class GlVideoView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public interface OnSurfaceCreatedListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    /**
     * Passes positions through and maps texture coordinates by the SurfaceTexture's transform. The
     * names aPosition, aTexCoord and uTexMatrix must match the lookups in onDrawFrame, and
     * vTexCoord must match GlFilter's fragment shader.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * x, y, s, t of the four corners, drawn as a triangle strip over the whole view.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    /**
     * glVertexAttribPointer reads from direct memory in native byte order. After put, the buffer's
     * position sits at the end, so onDrawFrame sets the position before each use.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    private final float[] texMatrix = new float[16];
    private OnSurfaceCreatedListener onSurfaceCreatedListener;
    /**
     * setFilter writes this on any thread, and the GL thread reads it once per frame;
     * programFilter and program describe what is compiled at the moment.
     */
    private volatile GlFilter filter = new GlFilter(MagicFilterType.NONE);
    private GlFilter programFilter;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private int program;

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ES version must be set before setRenderer. With WHEN_DIRTY, a frame is drawn only
        // after requestRender, which onFrameAvailable and setFilter call.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setOnSurfaceCreatedListener(OnSurfaceCreatedListener listener) {
        this.onSurfaceCreatedListener = listener;
    }

    /**
     * Takes effect from the next drawn frame.
     */
    public void setFilter(GlFilter filter) {
        this.filter = filter;
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // A SurfaceTexture fills an external OES texture, so that target is bound here and set to
        // linear filtering with edge clamping.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        // A new GL context holds none of the programs built before.
        programFilter = null;
        program = 0;
        final SurfaceTexture created = surfaceTexture;
        // Renderer callbacks run on the GL thread, but the listener is called on the main thread.
        // The texture is captured now in case a later onSurfaceCreated replaces the field.
        post(() -> {
            if (onSurfaceCreatedListener != null) {
                onSurfaceCreatedListener.onSurfaceCreated(created);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Reading the volatile field once keeps the whole frame on one filter even if setFilter
        // runs meanwhile. The check compares objects, so a new GlFilter of the same type still
        // rebuilds the program.
        GlFilter current = filter;
        if (current != programFilter) {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
            program = buildProgram(current.getFragmentShader());
            programFilter = current;
        }
        // Latches the newest frame into the texture and gets the matrix that maps the quad's
        // coordinates onto it.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        // A stride of 16 bytes is one vertex of four floats: x and y start at offset 0, and s and
        // t start at offset 2.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        // The sampler sTexture reads texture unit 0, which is where the external texture is bound.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    private static int buildProgram(String fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // A failed link or compile throws on the GL thread, with the driver's log in the message.
        if (linked[0] == 0) {
            throw new IllegalStateException("Filter program: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            throw new IllegalStateException("Filter shader: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
