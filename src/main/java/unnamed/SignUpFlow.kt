package unnamed

/** Where the sign-up screen was opened from: onboarding or settings. */
enum class SignUpFlow { onboarding, settings }
