/*
 * The value travels by name, so renaming a constant changes what screens pass each other.
 */
package popup.shortmovies

/**
 * The tab the short movies were opened from; it picks the end card's buttons and the stream the
 * current page is posted to. Passed between screens by name.
 */
enum class SourceScreen {
    HOME,
    MEDIA,
    STORE
}
