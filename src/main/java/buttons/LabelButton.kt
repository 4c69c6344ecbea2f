package buttons

/** The chest screen's Yes button. */
class LabelButton(x: Float, y: Float, text: String) : TextButton(x, y, text)
