/*
 * Holds the state that reflective callers share: the Member, its return type, an optional receiver
 * class and the parameter type list. When a receiver class is given it becomes the first parameter
 * type, matching the rule in checkReceiver that the object instance comes first. checkArgs and
 * checkReceiver are checks to run on the arguments before invoking.
 */
package app.reflect;

import app.ui.lambdas4.SpreadListBuilder;

import app.util3.AppHelpersKt;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import util.ArrayUtils;
import util.ListFactory;

public abstract class CallerImpl implements Caller {
    public final Member member;
    public final List parameterTypes;
    public final Type returnType;

    public final Class receiverClass;

    public CallerImpl(Member member, Type returnType, Class cls, Type[] types) {
        this.member = member;
        this.returnType = returnType;
        this.receiverClass = cls;
        List list;
        if(cls != null) {
            // the receiver class comes first, followed by the given types
            SpreadListBuilder builder = new SpreadListBuilder(2);
            builder.add(cls);
            builder.addSpread(types);
            ArrayList elements = builder.list;
            list = ListFactory.listOf(elements.toArray(new Type[elements.size()]));
        }
        else {
            // Without a receiver, the list holds the given types alone.
            list = ArrayUtils.toList(types);
        }
        this.parameterTypes = list;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    public void checkArgs(Object[] args) {
        // Hands the count check to AppHelpersKt, passing this caller along with args.
        AppHelpersKt.checkArgCount(this, args);
    }

    public final void checkReceiver(Object obj) {
        // Fails on null as well as on any object that is not an instance of the member's declaring
        // class, e.g. a String given for a member of Integer.
        if(obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }
}
