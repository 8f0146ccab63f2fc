/*
 * Pairs the uploadGeometry action of the api.Geometry controller with its route description: a
 * POST to api/geometries under the shared routes prefix.
 */
package api.ref

class ReverseGeometry {
    

def uploadGeometry(): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Geometry]).uploadGeometry(), 
      play.core.Router.HandlerDef(this, "api.Geometry", "uploadGeometry", Seq(), "POST", """""", Routes.prefix + """api/geometries""")
   )
)
}
                                                        
    
}
