package app.interview

/**
 * Posted on the event bus by NTDViewMainActivity once the home pager is set up; HomeFragment subscribes.
 */
class HomeEvent
