package views.html

import models.User

object profile extends play.templates.BaseScalaTemplate[play.api.templates.HtmlFormat.Appendable,play.templates.Format[play.api.templates.HtmlFormat.Appendable]](play.api.templates.HtmlFormat) with play.api.templates.Template1[User,play.api.templates.HtmlFormat.Appendable] {

    def apply(user: User):play.api.templates.HtmlFormat.Appendable = {
        _display_ {
Seq(_display_(Seq(main(user.fullName) {_display_(Seq(format.raw("""
    <h1>"""),_display_(Seq(user.fullName)),format.raw("""</h1>
    <p><a href="mailto:"""),_display_(Seq(user.email)),format.raw("""">"""),_display_(Seq(user.email)),format.raw("""</a></p>
    <dl>
    """),_display_(Seq(user.profile.fields.map { case (field, value) => _display_(Seq(format.raw("""<dt>"""),_display_(Seq(field)),format.raw("""</dt><dd>"""),
        _display_(Seq(value.asOpt[String].orElse(value.asOpt[Seq[String]].map(_.mkString(", "))).getOrElse(value.toString))),format.raw("""</dd>
    """)))})),format.raw("""</dl>
""")))})))}
    }

    def render(user: User): play.api.templates.HtmlFormat.Appendable = apply(user)
}
