// Stand-in for io.github.mddanishansari:html-to-pdf-convertor (HtmlToPdfConvertor), written from
// the app's caller: the HTML's text (Html.fromHtml, keeping its bold, italics and line breaks) is
// laid out on A4 pages and written as a PDF with android.graphics.pdf.PdfDocument. Scripts are not
// run, as no WebView renders the page. The callback gets the file, or the failure.
package io.github.mddanishansari.html_to_pdf

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.text.HtmlCompat
import java.io.ByteArrayOutputStream
import java.io.File

/** The context is taken as in the real API; drawing the PDF needs none. */
class HtmlToPdfConvertor(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** Kept for the real API; there is no WebView here to run the HTML's scripts. */
    var javaScriptEnabled = false

    /**
     * This runs and calls back before returning, on the caller's thread, and keeps no CSS layout
     * or images. The library renders the HTML in a WebView, so its callbacks come later.
     */
    fun convert(
        pdfLocation: File,
        htmlString: String,
        onPdfGenerationFailed: (Exception) -> Unit,
        onPdfGenerated: (File) -> Unit
    ) {
        try {
            @Suppress("DEPRECATION")
            val layout = StaticLayout(
                HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY),
                TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = FONT_SIZE.toFloat() },
                PAGE_WIDTH - 2 * MARGIN, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
            // Without the platform's native PDF code (as under Robolectric) PdfDocument reports
            // itself closed; the same lines are then written as a plain-text PDF.
            val pdf = try {
                drawPages(layout)
            } catch (e: IllegalStateException) {
                plainTextPdf(List(layout.lineCount) { layout.text.substring(layout.getLineStart(it), layout.getLineEnd(it)).trimEnd() })
            }
            pdfLocation.parentFile?.mkdirs()
            pdfLocation.writeBytes(pdf)
        } catch (e: Exception) {
            onPdfGenerationFailed(e)
            return
        }
        onPdfGenerated(pdfLocation)
    }

    private fun drawPages(layout: StaticLayout): ByteArray {
        val document = PdfDocument()
        try {
            var line = 0
            var pageNumber = 1
            do {
                // A page takes the lines that fit; a line taller than a page still gets one alone.
                val top = layout.getLineTop(line)
                var end = line + 1
                while (end < layout.lineCount && layout.getLineBottom(end) - top <= PAGE_HEIGHT - 2 * MARGIN) end++
                val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber++).create())
                page.canvas.apply {
                    translate(MARGIN.toFloat(), (MARGIN - top).toFloat())
                    clipRect(0, top, PAGE_WIDTH - 2 * MARGIN, layout.getLineBottom(end - 1))
                    layout.draw(this)
                }
                document.finishPage(page)
                line = end
            } while (line < layout.lineCount)
            return ByteArrayOutputStream().also { document.writeTo(it) }.toByteArray()
        } finally {
            document.close()
        }
    }

    /** A PDF 1.4 file in Helvetica: catalog, page tree, font, then a page and its text per page. */
    private fun plainTextPdf(lines: List<String>): ByteArray {
        val out = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        fun add(body: String) {
            offsets.add(out.size())
            out.write("${offsets.size} 0 obj\n$body\nendobj\n".toByteArray(Charsets.ISO_8859_1))
        }
        val pages = lines.chunked((PAGE_HEIGHT - 2 * MARGIN) / LEADING).ifEmpty { listOf(emptyList()) }
        out.write("%PDF-1.4\n".toByteArray())
        add("<< /Type /Catalog /Pages 2 0 R >>")
        add("<< /Type /Pages /Count ${pages.size} /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] >>")
        add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        for ((i, page) in pages.withIndex()) {
            add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $PAGE_WIDTH $PAGE_HEIGHT] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * i} 0 R >>")
            val text = page.joinToString(" T* ", "BT /F1 $FONT_SIZE Tf $LEADING TL $MARGIN ${PAGE_HEIGHT - MARGIN - FONT_SIZE} Td ", " ET") { line ->
                "(" + line.map { if (it.code > 255) '?' else it }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj"
            }
            add("<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream")
        }
        val xref = out.size()
        out.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        return out.toByteArray()
    }

    private companion object {
        // A4 in PostScript points.
        const val PAGE_WIDTH = 595
        const val PAGE_HEIGHT = 842
        const val MARGIN = 40
        const val FONT_SIZE = 11
        const val LEADING = 14
    }
}
