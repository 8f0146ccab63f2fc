/*
 * Renders an HTML page, inside the main layout titled "Followers", that lists the users a named
 * person follows as a grid of tiles. From each tuple, the first element (a UUID) drives the
 * profile link and the follow button, the second is the link text, and the fourth is the image
 * source. Each button shows Follow or Unfollow depending on whether the viewer already follows
 * that UUID. Previous and Next pager links appear only for non-negative offsets, and a
 * document-ready script points them at the following-users route with those offsets and the page
 * limit.
 */
package views.html.users

import models.{User, UUID}
import views.html.main
import controllers.routes

/**
 * Template7 fixes the seven parameter types, with Option[User] as the implicit viewer.
 */
object followingUsers extends play.templates.BaseScalaTemplate[play.api.templates.HtmlFormat.Appendable,play.templates.Format[play.api.templates.HtmlFormat.Appendable]](play.api.templates.HtmlFormat) with play.api.templates.Template7[List[(UUID, String, String, String)],String,UUID,Int,Int,Int,Option[User],play.api.templates.HtmlFormat.Appendable] {

    /**
     * Expects user to be Some, since user.get is called for each listed entry; an empty
     * followedUsers renders only the heading and pager. The button shows Unfollow (btn-danger,
     * aria-pressed true) when some followed entity's id equals the tuple's UUID, otherwise Follow
     * (btn-success). A negative prev or next means no page in that direction: with prev = -1 and
     * next = 20, only Next is rendered, and its href becomes getFollowing(20, limit). The script
     * still sets the href for a link that was not rendered, but that jQuery selector then matches
     * nothing, so the call has no effect.
     */
    def apply/*2.2*/(followedUsers: List[(UUID, String, String, String)], name : String, profileId: UUID, prev: Int, next: Int, limit: Int)(implicit user : Option[User]):play.api.templates.HtmlFormat.Appendable = {
        _display_ {

Seq(format.raw/*2.126*/("""

"""),_display_(Seq(/*8.6*/main("Followers")/*8.29*/ {_display_(Seq(format.raw/*8.31*/("""
    <div class="row">
        <div class="col-md-12">
            <h1>Users """),_display_(Seq(/*11.24*/name)),format.raw/*11.28*/(""" is Following</h1>
        </div>
    </div>
    <div class="row">
    """),_display_(Seq(/*15.6*/followedUsers/*15.19*/.map/*15.23*/ { userInfo =>_display_(Seq(format.raw/*15.37*/("""
        <div class="post-box col-lg-3 col-md-3 col-sm-3 col-xs-4">
            <div class = "img_wrapper">
                <div class = "img_hover">
                    <a href=""""),_display_(Seq(/*19.31*/routes/*19.37*/.Profile.viewProfileUUID(userInfo._1))),format.raw/*19.75*/("""">
                    """),_display_(Seq(/*20.22*/userInfo/*20.30*/._2)),format.raw/*20.33*/("""
                    </a>
                    <div>

                        <h4>
                        """),_display_(Seq(/*25.26*/if(user.get.followedEntities.filter(_.id == userInfo._1).nonEmpty)/*25.92*/ {_display_(Seq(format.raw/*25.94*/("""
                            <button id="followButton" type="button"
                            class="btn btn-danger"
                            data-toggle="button"
                            aria-pressed="true"
                            autocomplete="off"
                            objectId = """"),_display_(Seq(/*31.42*/userInfo/*31.50*/._1.stringify)),format.raw/*31.63*/(""""
                            objectType = "user">
                                Unfollow
                            </button>
                        """)))}/*35.27*/else/*35.32*/{_display_(Seq(format.raw/*35.33*/("""
                            <button id="followButton" type="button"
                            class="btn btn-success"
                            data-toggle="button"
                            aria-pressed="false"
                            autocomplete="off"
                            objectId = """"),_display_(Seq(/*41.42*/userInfo/*41.50*/._1.stringify)),format.raw/*41.63*/(""""
                            objectType = "user">
                                Follow
                            </button>
                        """)))})),format.raw/*45.26*/("""
                        </h4>
                        <script src=""""),_display_(Seq(/*47.39*/routes/*47.45*/.Assets.at("javascripts/follow-button.js"))),format.raw/*47.87*/("""" type="text/javascript"></script>

                    </div>
                </div>
                <img src=""""),_display_(Seq(/*51.27*/userInfo/*51.35*/._4)),format.raw/*51.38*/("""" class="img_thumbnail">
            </div>
        </div>
    """)))})),format.raw/*54.6*/("""

    </div>
    <div class="row">
        <div class="col-md-12">
            <ul class="pager">
                    <!-- The following items have to be links due to the way the list items render them. Ideally, they should be buttons. -->
                """),_display_(Seq(/*60.18*/if(prev >= 0)/*60.31*/ {_display_(Seq(format.raw/*60.33*/("""
                    <li class="previous"><a id="prevlink" title="Page backwards" href="#">Previous</a></li>
                """)))})),format.raw/*62.18*/("""
                """),_display_(Seq(/*63.18*/if(next >= 0)/*63.31*/ {_display_(Seq(format.raw/*63.33*/("""
                    <li class ="next"><a id="nextlink" title="Page forwards" href="#">Next</a></li>
                """)))})),format.raw/*65.18*/("""
            </ul>
        </div>
    </div>
    <script type="text/javascript" language="javascript">
        $(document).ready(function() """),format.raw/*70.38*/("""{"""),format.raw/*70.39*/("""
                $('#nextlink').attr('href', """"),_display_(Seq(/*71.47*/routes/*71.53*/.Users.getFollowing(next,limit))),format.raw/*71.84*/("""");
	            $('#prevlink').attr('href', """"),_display_(Seq(/*72.44*/routes/*72.50*/.Users.getFollowing(prev,limit))),format.raw/*72.81*/("""");

        """),format.raw/*74.9*/("""}"""),format.raw/*74.10*/(""");
    </script>
""")))})),format.raw/*76.2*/("""
"""))}
    }

    // Passes the viewer explicitly into apply's implicit parameter list, so callers with no
    // implicit Option[User] in scope can still render.
    def render(followedUsers:List[(UUID, String, String, String)],name:String,profileId:UUID,prev:Int,next:Int,limit:Int,user:Option[User]): play.api.templates.HtmlFormat.Appendable = apply(followedUsers,name,profileId,prev,next,limit)(user)

    // Exposes apply as a curried function value: the six page arguments come first, then the
    // viewer.
    def f:((List[(UUID, String, String, String)],String,UUID,Int,Int,Int) => (Option[User]) => play.api.templates.HtmlFormat.Appendable) = (followedUsers,name,profileId,prev,next,limit) => (user) => apply(followedUsers,name,profileId,prev,next,limit)(user)

    // Returns the singleton template itself, typed as its own singleton type.
    def ref: this.type = this

}
