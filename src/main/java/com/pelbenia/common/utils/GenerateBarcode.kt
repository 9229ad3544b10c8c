package com.pelbenia.common.utils

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws [content] as a barcode (e.g. a QR code of an authenticator-app link).
 */
class GenerateBarcode {

    data class Config(
        @ColorInt val fgColor: Int,
        val width: Int,
        val height: Int,
        @ColorInt val bgColor: Int,
        val format: BarcodeFormat,
    )

    /**
     * @return the barcode, or null when the content cannot be encoded in the format
     */
    operator fun invoke(content: String, config: Config): Bitmap? {
        val matrix = try {
            MultiFormatWriter().encode(content, config.format, config.width, config.height)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix[i % matrix.width, i / matrix.width]) config.fgColor else config.bgColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
