/*
 * A list of items, each pairing one key_word with a list of key_content strings; every override
 * only delegates to ArrayList.
 */
package com.priretec.funverse.bean

class SensitiveWordsBean : ArrayList<SensitiveWordsBean.SensitiveWordsBeanItem>() {
    override fun contains(element: SensitiveWordsBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SensitiveWordsBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SensitiveWordsBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SensitiveWordsBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SensitiveWordsBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            return super.size
        }
    /**
     * One entry in the list; both fields are non-null.
     */
    data class SensitiveWordsBeanItem(
        val key_content: List<String>,
        val key_word: String
    )
}
