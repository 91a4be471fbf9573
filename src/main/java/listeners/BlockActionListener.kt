package listeners

/**
 * Marks a screen whose list rows are blocks; the block actions themselves are members of
 * listener.ArticleActionListener.
 */
interface BlockActionListener
