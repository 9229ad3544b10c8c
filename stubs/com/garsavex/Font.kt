/*
 * Stand-in for the Garsavex identity-verification SDK's Font (com.garsavex.Font), which no
 * registry serves: the font resources the SDK screens use, set through Font.Builder as
 * GarsavexResultContract does.
 */
package com.garsavex

/** Font resource ids for the SDK screens; 0 means "keep the platform font". */
class Font private constructor(
    internal val regular: Int,
    internal val medium: Int,
    internal val bold: Int
) {

    /** Collects the three weights; unset weights stay 0. */
    class Builder {
        private var regular = 0
        private var medium = 0
        private var bold = 0

        fun setRegular(regular: Int): Builder = apply { this.regular = regular }

        fun setMedium(medium: Int): Builder = apply { this.medium = medium }

        fun setBold(bold: Int): Builder = apply { this.bold = bold }

        fun build() = Font(regular, medium, bold)
    }
}
