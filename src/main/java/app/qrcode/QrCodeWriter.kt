package app.qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Encodes text as a QR code with zxing, one matrix cell for each module (the size asked for is 0,
 * so zxing gives the code's own size) and a quiet zone of margin modules on each side.
 */
class QrCodeWriter(private val margin: Int) {

    fun encode(contents: String, format: BarcodeFormat): BitMatrix =
        QRCodeWriter().encode(contents, format, 0, 0, mapOf(EncodeHintType.MARGIN to margin))
}
