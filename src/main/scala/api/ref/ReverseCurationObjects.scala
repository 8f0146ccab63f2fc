/*
 * Builds handler references for three curation-object actions, each pairing a call on the
 * CurationObjects controller with a HandlerDef that records the controller and method names,
 * parameter types, HTTP verb, an empty comment and a path pattern under Routes.prefix. The
 * controller instance comes from the running application's global settings, or from DefaultGlobal
 * when no application is started.
 */
import Routes.{ prefix => _prefix }

import play.core.Router.HandlerDef

import models.UUID

package api.ref {

  class ReverseCurationObjects {

    def retractCurationObject(id: UUID): play.api.mvc.HandlerRef[_] = {
      // The $id<[^/]+> pattern binds id to one path segment with no slash, and this path begins at
      // spaces/ rather than api/.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).retractCurationObject(id),
        HandlerDef(this, "api.CurationObjects", "retractCurationObject", Seq(classOf[UUID]), "DELETE", """""", _prefix + """spaces/curations/retract/$id<[^/]+>""")
      )
    }

    def getCurationObjectOre(curationId: UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).getCurationObjectOre(curationId),
        HandlerDef(this, "api.CurationObjects", "getCurationObjectOre", Seq(classOf[UUID]), "GET", """""", _prefix + """api/curations/$curationId<[^/]+>/ore""")
      )
    }

    def findMatchmakingRepositories(id: UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).findMatchmakingRepositories(id),
        HandlerDef(this, "api.CurationObjects", "findMatchmakingRepositories", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/curations/$id<[^/]+>/matchmaker""")
      )
    }

  }

}
