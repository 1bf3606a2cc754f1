/*
 * One untyped target serves two roles: buffer release casts it to Adsurgeav1dDecoder and apply
 * casts it to ValueMapper. Each instance therefore works for only one role, and a mismatched
 * target throws ClassCastException.
 */
package consent

import androidx.media3.decoder.AdSurgeVideoDecoderOutputBuffer
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.decoder.adsurgeav1d.Adsurgeav1dDecoder

class ListMapper(private val target: Any) :
    s30.f_2<Any?, List<*>>,
    DecoderOutputBuffer.Owner<AdSurgeVideoDecoderOutputBuffer> {

    override fun releaseOutputBuffer(outputBuffer: AdSurgeVideoDecoderOutputBuffer) {
        (target as Adsurgeav1dDecoder).a(outputBuffer)
    }

    override fun apply(value: Any?): List<*> = (target as ValueMapper).invoke(value) as List<*>
}
