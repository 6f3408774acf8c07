/*
 * Brush that wraps one fixed Shader.
 */
package com.elvino.math;

import android.graphics.Shader;

public final class ShaderBrush extends ShaderBrushBase {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long l) {
        // The long argument is ignored, and the same Shader instance is returned on every call.
        return this.shader;
    }
}
