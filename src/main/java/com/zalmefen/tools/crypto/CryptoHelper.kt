package com.zalmefen.tools.crypto

import com.blockset.walletkit.Key
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Hashing and secp256k1 signing for request signatures (paymail's Signature header). The JDK no
 * longer ships secp256k1, so the curve arithmetic is done here on BigInteger.
 */
object CryptoHelper {

    private val P = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16)
    private val N = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16)
    private val G = Point(
        BigInteger("79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798", 16),
        BigInteger("483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8", 16)
    )
    private val random = SecureRandom()

    fun sha256(data: ByteArray): ByteArray? =
        runCatching { MessageDigest.getInstance("SHA-256").digest(data) }.getOrNull()

    /**
     * ECDSA over [digest] with [key], DER-encoded (SEQUENCE of r and s). s is kept in the lower
     * half of the order, as Bitcoin-family verifiers require.
     */
    fun signBasicDer(digest: ByteArray, key: Key): ByteArray {
        val d = BigInteger(1, key.secret)
        val z = BigInteger(1, digest)
        while (true) {
            val k = BigInteger(N.bitLength(), random)
            if (k.signum() == 0 || k >= N) continue
            val r = multiply(G, k)?.x?.mod(N) ?: continue
            if (r.signum() == 0) continue
            var s = k.modInverse(N).multiply(z.add(r.multiply(d))).mod(N)
            if (s.signum() == 0) continue
            if (s > N.shiftRight(1)) s = N.subtract(s)
            return der(r, s)
        }
    }

    /** The compressed public key of [key] (33 bytes: 02 or 03 for the parity of y, then x). */
    fun publicKey(key: Key): ByteArray {
        val point = requireNotNull(multiply(G, BigInteger(1, key.secret)))
        val x = point.x.toByteArray().takeLast(32).toByteArray()
        return byteArrayOf(if (point.y.testBit(0)) 3 else 2) + ByteArray(32 - x.size) + x
    }

    private data class Point(val x: BigInteger, val y: BigInteger)

    private fun add(a: Point?, b: Point?): Point? {
        if (a == null) return b
        if (b == null) return a
        val lambda = if (a.x == b.x) {
            if (a.y != b.y || a.y.signum() == 0) return null
            a.x.pow(2).multiply(BigInteger.valueOf(3)).multiply(a.y.shiftLeft(1).modInverse(P))
        } else {
            b.y.subtract(a.y).multiply(b.x.subtract(a.x).modInverse(P))
        }.mod(P)
        val x = lambda.pow(2).subtract(a.x).subtract(b.x).mod(P)
        return Point(x, lambda.multiply(a.x.subtract(x)).subtract(a.y).mod(P))
    }

    private fun multiply(point: Point, scalar: BigInteger): Point? {
        var result: Point? = null
        var addend: Point? = point
        for (i in 0 until scalar.bitLength()) {
            if (scalar.testBit(i)) result = add(result, addend)
            addend = add(addend, addend)
        }
        return result
    }

    private fun der(r: BigInteger, s: BigInteger): ByteArray {
        val body = ByteArrayOutputStream()
        for (value in listOf(r, s)) {
            val bytes = value.toByteArray()
            body.write(0x02)
            body.write(bytes.size)
            body.write(bytes)
        }
        return byteArrayOf(0x30, body.size().toByte()) + body.toByteArray()
    }
}
