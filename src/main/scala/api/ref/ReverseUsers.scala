/*
 * Builds handler references for the api.Users controller. Each method gets the controller instance
 * through the running application's global settings, or the default global when no application is
 * running. It then calls the matching action with its arguments and pairs that action with a route
 * description: controller, method, parameter classes, HTTP verb, comment and path under the shared
 * routes prefix. The methods share no state and can be called in any order.
 */
package api.ref

import models.UUID

class ReverseUsers {
    

/**
 * The follow action is invoked each time this method runs, before the reference exists. Its two
 * parameters are recorded only in the parameter class list, since the path is the fixed
 * api/users/follow.
 */
def follow(followeeUUID:UUID, name:String): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).follow(followeeUUID, name), 
      play.core.Router.HandlerDef(this, "api.Users", "follow", Seq(classOf[UUID],classOf[String]), "POST", """""", Routes.prefix + """api/users/follow""")
   )
)
}
                                                        

/**
 * Same shape as follow, but for the unfollow action at the fixed path api/users/unfollow.
 */
def unfollow(followeeUUID:UUID, name:String): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).unfollow(followeeUUID, name), 
      play.core.Router.HandlerDef(this, "api.Users", "unfollow", Seq(classOf[UUID],classOf[String]), "POST", """""", Routes.prefix + """api/users/unfollow""")
   )
)
}
                                                        

/**
 * The $id<[^/]+> pattern matches exactly one segment without a slash, so api/users/abc gives id
 * abc, while api/users/a/b does not match.
 */
def findById(id:UUID): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findById(id), 
      play.core.Router.HandlerDef(this, "api.Users", "findById", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/users/$id<[^/]+>""")
   )
)
}
                                                        

def getUser(): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).getUser(), 
      play.core.Router.HandlerDef(this, "api.Users", "getUser", Seq(), "GET", """""", Routes.prefix + """api/me""")
   )
)
}
                                                        

/**
 * Of the methods here, only this one puts non-empty text, the USERS API banner, in the comment
 * slot of the description.
 */
def list(): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).list(), 
      play.core.Router.HandlerDef(this, "api.Users", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 USERS API
 ----------------------------------------------------------------------""", Routes.prefix + """api/users""")
   )
)
}
                                                        

/**
 * Through erasure, classOf[List[String]] is the same runtime class as any List, so the recorded
 * parameter classes keep no element type for fieldList.
 */
def createNewListInUser(email:String, field:String, fieldList:List[String]): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).createNewListInUser(email, field, fieldList), 
      play.core.Router.HandlerDef(this, "api.Users", "createNewListInUser", Seq(classOf[String], classOf[String], classOf[List[String]]), "POST", """""", Routes.prefix + """api/users/createNewListInUser""")
   )
)
}
                                                        

/**
 * The email placeholder matches one segment without a slash, so an address containing a slash
 * would not fit this path.
 */
def findByEmail(email:String): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findByEmail(email), 
      play.core.Router.HandlerDef(this, "api.Users", "findByEmail", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/users/email/$email<[^/]+>""")
   )
)
}
                                                        

def updateUserField(email:String, field:String, fieldText:String): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).updateUserField(email, field, fieldText), 
      play.core.Router.HandlerDef(this, "api.Users", "updateUserField", Seq(classOf[String], classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/users/updateUserField""")
   )
)
}
                                                        

/**
 * The parameter class list is ordered String, then UUID, matching the order of email and dataset
 * in the action call.
 */
def addUserDatasetView(email:String, dataset:UUID): play.api.mvc.HandlerRef[_] = {
   (new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).addUserDatasetView(email, dataset), 
      play.core.Router.HandlerDef(this, "api.Users", "addUserDatasetView", Seq(classOf[String], classOf[UUID]), "POST", """""", Routes.prefix + """api/users/addUserDatasetView""")
   )
)
}
                                                        

}
