package account.repository

/** A stored "accountId:bannerId" entry as its two parts; an entry without both is skipped. */
object BannerCardKeyMapper : (String) -> List<String>? {
    override fun invoke(entry: String): List<String>? = ColonSplitter(entry).takeIf { it.size >= 2 }
}
