/*
 * Builds handler references that pair each api.Collections action with the route metadata
 * describing it, one method per route. Each method resolves the controller through the running
 * application's global object, falling back to DefaultGlobal when Play.maybeApplication is empty.
 * It then calls the matching action with its arguments and wraps the result in a HandlerRef
 * together with a HandlerDef. The HandlerDef records this object, the controller and method names,
 * the parameter classes in argument order, the HTTP verb, the route comment text and the path
 * pattern appended to Routes.prefix. The methods share no state, so they can be called in any
 * order.
 */
import api.Collections
import models.UUID
import play.api.{DefaultGlobal, Play}
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the routes served by api.Collections
  class ReverseCollections {

    /**
     * Takes no arguments, so its parameter class list is empty; the path is the same one list
     * uses, but the verb is POST rather than GET.
     */
    def createCollection(): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).createCollection, HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", Routes.prefix + """api/collections"""))
                    

    /**
     * Each $name<[^/]+> segment matches one or more characters up to the next slash, so after the
     * prefix, api/collections/abc/reindex binds coll_id to abc, and a value containing a slash
     * cannot match.
     */
    def reindex(coll_id:UUID, recursive:Boolean): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/reindex"""))
                    

    /**
     * The name argument has no segment in the path pattern; only id is taken from the path.
     */
    def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).follow(id, name), HandlerDef(this, "api.Collections", "follow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/follow"""))
                    

    def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).unfollow(id, name), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/unfollow"""))
                    

    /**
     * updateCollectionName and updateCollectionDescription are the PUT routes here, and they
     * differ only in the action called and the last segment.
     */
    def updateCollectionName(coll_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/title"""))
                    

    def updateCollectionDescription(coll_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/description"""))
                    

    /**
     * The three path variables map to the three arguments in order, and ignoreNotFound is captured
     * as a String segment, so its class entry is String.
     */
    def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>"""))
                    

    def attachPreview(c_id:UUID, p_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>"""))
                    

    /**
     * The sixth HandlerDef field holds the route comment text.
     */
    def removeCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/remove"""))
                    

    /**
     * classOf erases type arguments, so both Option[String] entries record only Option, and
     * classOf[Int] gives the primitive int class.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).listCanEdit(title, date, limit), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/canEdit"""))
                    

    /**
     * This single variable segment would also match the literal canEdit, so the pattern alone does
     * not separate this route from listCanEdit.
     */
    def getCollection(coll_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>"""))
                    

    def attachDataset(coll_id:UUID, ds_id:UUID): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>"""))
                    

    /**
     * The triple-quoted comment keeps its embedded line breaks, so this route's comment text spans
     * three lines.
     */
    def list(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Collections]).list(title, date, limit), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/collections"""))
                    
  
  }

}
