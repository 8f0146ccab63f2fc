// Stand-in for Play Framework 2.2's template base classes (play.templates, play.api.templates).
package play.templates {
  trait Format[T] {
    def raw(text: String): T
    def escape(text: String): T
  }

  class BaseScalaTemplate[T, F <: Format[T]](protected val format: F) {
    def _display_(o: Any)(implicit m: Manifest[T]): T = o match {
      case t if t != null && t.getClass == m.runtimeClass => t.asInstanceOf[T]
      case null | () | None => format.raw("")
      case Some(v) => _display_(v)
      // Arrays are not TraversableOnce, so in this stub they fall to the last case and are escaped
      // as their toString, whereas Play's _display_ renders an Array element by element.
      case s: TraversableOnce[_] => format.raw(s.map(_display_(_)).mkString)
      case v => format.escape(v.toString)
    }
  }
}

package play.api.templates {
  class Html(text: String) { override def toString = text }
  object Html { def apply(text: String) = new Html(text) }

  object HtmlFormat extends play.templates.Format[Html] {
    type Appendable = Html
    def raw(text: String) = Html(text)
    def escape(text: String) = Html(text.flatMap {
      case '<' => "&lt;"; case '>' => "&gt;"; case '&' => "&amp;"; case '"' => "&quot;"; case '\'' => "&#x27;"; case c => c.toString
    })
  }

  trait Template1[A, R] { def render(a: A): R }
  trait Template2[A, B, R] { def render(a: A, b: B): R }
  trait Template7[A, B, C, D, E, F, G, R] { def render(a: A, b: B, c: C, d: D, e: E, f: F, g: G): R }
}
