/*
 * Builds handler references for three search actions, getting the Search controller from the
 * application's global settings or DefaultGlobal, and pairing each call with its verb, parameter
 * types and path under Routes.prefix.
 */
import Routes.{ prefix => _prefix }

import play.core.Router.HandlerDef

import models.UUID

package api.ref {

  class ReverseSearch {

    /**
     * The HandlerDef comment carries the SEARCH ENDPOINT banner text, and the path has no
     * placeholder for section_id.
     */
    def searchMultimediaIndex(section_id: UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchMultimediaIndex(section_id),
        HandlerDef(this, "api.Search", "searchMultimediaIndex", Seq(classOf[UUID]), "GET", """ ----------------------------------------------------------------------
 SEARCH ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/search/multimediasearch""")
      )
    }

    /**
     * With no parameters, the parameter type list is the empty Seq().
     */
    def querySPARQL(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).querySPARQL(),
        HandlerDef(this, "api.Search", "querySPARQL", Seq(), "POST", """""", _prefix + """api/sparqlquery""")
      )
    }

    /**
     * The query argument is absent from the path pattern api/search.
     */
    def search(query:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).search(query),
        HandlerDef(this, "api.Search", "search", Seq(classOf[String]), "GET", """""", _prefix + """api/search""")
      )
    }

  }

}
