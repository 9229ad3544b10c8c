package com.zalmefen.ui.home.prompts

/**
 * Identifies a prompt in OnPromptDismissed events; each BasePrompt subclass passes one.
 */
enum class PromptType {
    FINGER_PRINT,
    PAPER_KEY,
    UPGRADE_PIN,
    RECOMMEND_RESCAN,
    RATE_APP,
    VERIFY_USER,
    VERIFICATION_PENDING,
    VERIFICATION_DECLINED,
    CREATE_ACCOUNT,
    COMPLETE_KYC_EXPRESS,
    BIO_AUTH,
    TWO_FACTOR_AUTH,
    FORCE_KYC,
    TRANSACTION_REJECTED;

    /**
     * The analytics name of the prompt, e.g. "prompt.paper_key"; events append ".displayed" etc.
     */
    fun getPromptName(): String = "prompt.${name.lowercase()}"
}
