package app.installation

/** Wrapper to the Firebase Installation ID and its backing auth token, if any. */
data class InstallationId(val fid: String?, val authToken: String?) {
    /**
     * The string form is labelled FirebaseInstallationId and includes both values.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
