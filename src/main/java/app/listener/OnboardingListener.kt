/*
 * A single callback, raised when the onboarding dialog is dismissed.
 */
package app.listener

interface OnboardingListener {
    fun onDismissOnBoardingDialog()
}
