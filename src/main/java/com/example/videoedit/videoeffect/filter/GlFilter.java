/*
 * Maps each MagicFilterType to two matching recipes. The first is a GLSL fragment shader, built
 * from a fixed head, a per-type body and a fixed tail, which GlVideoView compiles for the preview.
 * The second is an ffmpeg -vf filter string that VideoComposer uses for export. The shader
 * formulas work on colours from 0 to 1 and the ffmpeg ones on 0 to 255, so a constant of 0.1 in
 * one is about 26 in the other.
 */
package com.example.videoedit.videoeffect.filter;

/**
 * The look of one filter type, as a fragment shader for the live preview and as the ffmpeg
 * filter chain that gives the same look when the video is written.
 */
public class GlFilter {
    /**
     * Declares vTexCoord and sTexture, the names GlVideoView's vertex shader and draw call feed
     * in, and samples once into c. A body may change uv and sample again.
     */
    private static final String SHADER_HEAD = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    vec2 uv = vTexCoord;\n"
            + "    vec4 c = texture2D(sTexture, uv);\n";
    /**
     * Whatever the body leaves in c becomes the output colour, so an empty body (NONE) passes the
     * frame through unchanged.
     */
    private static final String SHADER_TAIL = "\n    gl_FragColor = c;\n}\n";

    private final MagicFilterType type;

    public GlFilter(MagicFilterType type) {
        this.type = type;
    }

    public MagicFilterType getType() {
        return type;
    }

    public String getFragmentShader() {
        return SHADER_HEAD + shaderBody() + SHADER_TAIL;
    }

    /**
     * Each line works on the sampled colour c (0 to 1).
     */
    private String shaderBody() {
        switch (type) {
            case INVERT:
                return "c.rgb = 1.0 - c.rgb;";
            case SEPIA:
                return "c.rgb = clamp(vec3(dot(c.rgb, vec3(.393, .769, .189)), dot(c.rgb, vec3(.349, .686, .168)),"
                        + " dot(c.rgb, vec3(.272, .534, .131))), 0.0, 1.0);";
            case BLACKANDWHITE:
                // Luma is doubled around mid-grey: a luma of 0.6 becomes (0.6 - 0.5) * 2 + 0.5 =
                // 0.7.
                return "c.rgb = vec3(clamp((dot(c.rgb, vec3(.299, .587, .114)) - 0.5) * 2.0 + 0.5, 0.0, 1.0));";
            case TEMPERATURE:
                return "c.rgb = clamp(c.rgb + vec3(0.1, 0.0, -0.1), 0.0, 1.0);";
            case OVERLAY:
                // Dark channels are squared and bright ones screened; for example, 0.25 becomes 2
                // * 0.0625 = 0.125.
                return "c.rgb = mix(2.0 * c.rgb * c.rgb, 1.0 - 2.0 * (1.0 - c.rgb) * (1.0 - c.rgb), step(0.5, c.rgb));";
            case BARRELBLUR:
                // Pushes samples outward more the farther they are from the centre, then averages
                // each point with four neighbours 0.005 away.
                return "vec2 d = uv - 0.5;\n"
                        + "    uv = 0.5 + d * (1.0 + dot(d, d));\n"
                        + "    c = (texture2D(sTexture, uv) + texture2D(sTexture, uv + vec2(0.005, 0.0))"
                        + " + texture2D(sTexture, uv - vec2(0.005, 0.0)) + texture2D(sTexture, uv + vec2(0.0, 0.005))"
                        + " + texture2D(sTexture, uv - vec2(0.0, 0.005))) / 5.0;";
            case POSTERIZE:
                // Gives four levels per channel: 0.784 times 3.999 is about 3.14, which floors to
                // 3 and gives 1.0.
                return "c.rgb = floor(c.rgb * 3.999) / 3.0;";
            case CONTRAST:
                return "c.rgb = clamp((c.rgb - 0.5) * 1.8 + 0.5, 0.0, 1.0);";
            case GAMMA:
                return "c.rgb = pow(c.rgb, vec3(1.8));";
            case HUE:
                // A quarter turn about the grey axis.
                return "c.rgb = clamp(vec3(dot(c.rgb, vec3(.333, -.244, .911)), dot(c.rgb, vec3(.911, .333, -.244)),"
                        + " dot(c.rgb, vec3(-.244, .911, .333))), 0.0, 1.0);";
            case CROSSPROCESS:
                return "c.rgb = vec3(smoothstep(0.0, 1.0, c.r), smoothstep(0.0, 1.0, c.g), 0.25 + 0.5 * c.b);";
            case GRAYSCALE:
                return "c.rgb = vec3(dot(c.rgb, vec3(.299, .587, .114)));";
            case CGACOLORSPACE:
                return "c.rgb = step(0.5, c.rgb);";
            default:
                return "";
        }
    }

    /**
     * The same formulas over 0 to 255; lutrgb applies one to each colour channel.
     */
    public String getFfmpegFilter() {
        switch (type) {
            case INVERT:
                return "negate";
            case SEPIA:
                return "colorchannelmixer=rr=.393:rg=.769:rb=.189:gr=.349:gg=.686:gb=.168:br=.272:bg=.534:bb=.131";
            case BLACKANDWHITE:
                // hue=s=0 removes the colour, then lutyuv stretches only the luma plane, as the
                // shader does.
                return "hue=s=0,lutyuv=y='clip((val-128)*2+128,0,255)'";
            case TEMPERATURE:
                return "lutrgb=r='clip(val+26,0,255)':b='clip(val-26,0,255)'";
            case OVERLAY:
                return lutRgb("if(lt(val,128),2*val*val/255,255-2*(255-val)*(255-val)/255)");
            case BARRELBLUR:
                return "lenscorrection=k1=0.5:k2=0,gblur=sigma=2";
            case POSTERIZE:
                // The same four levels: 200 / 64 truncates to 3, and 3 * 85 gives 255.
                return lutRgb("trunc(val/64)*85");
            case CONTRAST:
                return lutRgb("clip((val-128)*1.8+128,0,255)");
            case GAMMA:
                // Mid-grey 128 maps to about 74, which darkens the midtones.
                return lutRgb("pow(val/255,1.8)*255");
            case HUE:
                return "colorchannelmixer=rr=.333:rg=-.244:rb=.911:gr=.911:gg=.333:gb=-.244:br=-.244:bg=.911:bb=.333";
            case CROSSPROCESS:
                // Red and green follow the smoothstep curve (3 - 2v)v² scaled to 255, and the
                // shader's blue of 0.25 + 0.5c becomes 64 + val/2.
                return "lutrgb=r='(3-2*val/255)*val*val/255':g='(3-2*val/255)*val*val/255':b='64+val/2'";
            case GRAYSCALE:
                return "hue=s=0";
            case CGACOLORSPACE:
                return lutRgb("if(gte(val,128),255,0)");
            default:
                return "null";
        }
    }

    private static String lutRgb(String expression) {
        // Single quotes around the expression keep its commas from being read as separators in the
        // filter chain.
        return "lutrgb=r='" + expression + "':g='" + expression + "':b='" + expression + "'";
    }
}
