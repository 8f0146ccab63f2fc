/*
 * Builds a handler reference for the project-add action, pairing the controller call with its POST
 * route under Routes.prefix.
 */
import Routes.{ prefix => _prefix }

import play.core.Router.HandlerDef

package api.ref {

  class ReverseProjects {

    /**
     * The project argument does not appear in the path pattern.
     */
    def addproject(project: String): play.api.mvc.HandlerRef[_] = { 
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Projects]).addproject(project),
        HandlerDef(this, "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
      )

    }

  }

}
