/*
 * Produces round bitmaps for Glide. transform paints the source through a shader onto a square
 * bitmap, reusing one from the pool where available. getId keys Glide's cache by border width and
 * colour, so results with different borders are kept apart.
 */
package com.solrivio.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Crops the image to a centred circle and draws a ring of borderWidth dp in borderColor around it
 * (no ring when borderWidth is 0).
 */
class CropCircleTransformation(
    context: Context,
    private val borderWidth: Int,
    private val borderColor: Int = Color.WHITE
) : BitmapTransformation(context) {
    private val density = context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = Math.min(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = android.graphics.Matrix()
        // The side is the shorter edge, so for a 200x100 source it is 100. The translate then
        // shifts the image by -50 horizontally and 0 vertically to centre it in the square.
        matrix.setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            // borderWidth is in dp, so 2 on a density of 3 gives a 6-pixel stroke.
            val stroke = borderWidth * density
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.color = borderColor
            border.strokeWidth = stroke
            // A stroke is centred on its path, so the radius shrinks by half the stroke to keep
            // the ring inside the bitmap. With size 100 and stroke 6, radius 50 becomes 47.
            canvas.drawCircle(radius, radius, radius - stroke / 2, border)
        }
        return result
    }

    override fun getId(): String = "CropCircleTransformation(borderWidth=$borderWidth, borderColor=$borderColor)"
}
