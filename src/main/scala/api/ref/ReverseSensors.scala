/*
 * Builds handler references for five sensor actions, calling the api.Sensors object directly
 * instead of looking up a controller instance. Some routes share a path and differ only by verb:
 * add and list both use api/sensors (POST and GET), while delete and get both use api/sensors/$id
 * (DELETE and GET).
 */
import Routes.{ prefix => _prefix }

import play.core.Router.HandlerDef

package api.ref {

  class ReverseSensors {

    def add(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        api.Sensors.add(),
        HandlerDef(this, "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
      )
    }

    /**
     * The SENSORS ENDPOINT banner is attached as this route's comment rather than to add.
     */
    def list(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        api.Sensors.list(),
        HandlerDef(this, "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
      )
    }

    def delete(id: String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        api.Sensors.delete(id),
        HandlerDef(this, "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
      )
    }

    /**
     * This route uses the literal segment search, where get uses the one-segment id pattern.
     */
    def search(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        api.Sensors.search(),
        HandlerDef(this, "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
      )
    }

    def get(id: String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        api.Sensors.get(id),
        HandlerDef(this, "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
      )
    }

  }

}
