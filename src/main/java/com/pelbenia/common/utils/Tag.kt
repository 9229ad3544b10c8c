package com.pelbenia.common.utils

/** Log tag: the simple name of the class logging. */
val Any.TAG: String
    get() = javaClass.simpleName
