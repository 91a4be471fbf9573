/*
 * Holds one animation id; the private constructor leaves only the static field usable.
 */
package res;

/** Resource ids the code reads through this class; each equals the generated R field. */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int loadingAnim = com.prisario.kurashicom.R.anim.loading_anim;
}
