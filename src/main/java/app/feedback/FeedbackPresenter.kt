package app.feedback

/** Owner of the feedback dialog handlers; it declares nothing the handlers call. */
interface FeedbackPresenter
